// Stand-in for the outside ad SDK's constants (com.halomobi.ssp.base.core.common.ConstantPool): a plain stand-in, not
// the real SDK.
package com.halomobi.ssp.base.core.common;

public final class ConstantPool {

    private ConstantPool() {
    }

    /** Ad kinds. */
    public enum a {
        BANNER(1);

        private final int type;

        a(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
