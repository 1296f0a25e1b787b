/*
 * The two kinds of menu entry: plain text or a switch.
 */
package me.id.mobile.ui.common;

public enum MenuItemType {
    TEXT, SWITCH
}
