/*
 * Has no fields; it is the argument type of AbstractPlugin.gotoPay.
 */
package com.ucweb.db.xlib.bean;

public class PayInfo {
}
