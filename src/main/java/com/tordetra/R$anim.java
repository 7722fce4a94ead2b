package com.tordetra;

public final class R$anim {
    /**
     * Entries 0 and 1 of resource type 0x04; refer to them by name, never by number.
     */
    public static final int popup_anim_enter=0x7f040000;
    public static final int popup_anim_exit=0x7f040001;
}
