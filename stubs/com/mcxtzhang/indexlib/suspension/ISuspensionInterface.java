/* Stand-in for IndexBar (mcxtzhang, com.mcxtzhang.indexlib; not served by Maven Central): only what the app calls. */
package com.mcxtzhang.indexlib.suspension;

/** An item that may start a section with a suspended title. */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
