// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.widget;

public interface ILinkClickListener {
    /** True when the link was handled. */
    boolean onLinkClick(String link);
}
