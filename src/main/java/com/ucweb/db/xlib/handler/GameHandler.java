/*
 * Has no members; AbstractPlugin.shareGameHandler returns this type.
 */
package com.ucweb.db.xlib.handler;

public class GameHandler {
}
