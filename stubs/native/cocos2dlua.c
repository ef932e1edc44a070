/*
 * Stand-in for the game engine library libcocos2dlua.so, which is not part of this project.
 * It implements only GameBridge's native sendMsg2GameJNI, by printing the three strings on one line.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ucweb_db_xlib_bridge_GameBridge_sendMsg2GameJNI(
        JNIEnv *env, jclass cls, jstring obj, jstring func, jstring msg) {
    const char *o = (*env)->GetStringUTFChars(env, obj, NULL);
    const char *f = (*env)->GetStringUTFChars(env, func, NULL);
    const char *m = (*env)->GetStringUTFChars(env, msg, NULL);
    printf("sendMsg2Game %s %s %s\n", o, f, m);
    fflush(stdout);
    (*env)->ReleaseStringUTFChars(env, obj, o);
    (*env)->ReleaseStringUTFChars(env, func, f);
    (*env)->ReleaseStringUTFChars(env, msg, m);
}
