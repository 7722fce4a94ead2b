package com.tordetra;

public final class R$color {
    /**
     * These are resource IDs, not ARGB values, so resolve them through Resources before drawing
     * with them. The numbering follows neither name nor declaration order: background is entry
     * 0x00, black 0x01, white 0x02 and background_color 0x07.
     */
    public static final int background_color=0x7f070007;
    public static final int background=0x7f070000;
    public static final int black=0x7f070001;
    public static final int blue_light=0x7f070010;
    public static final int blue=0x7f07000f;
    public static final int dark_grey=0x7f07000b;
    public static final int edittext=0x7f070012;
    public static final int fbfbfb=0x7f07000e;
    public static final int green=0x7f07000c;
    public static final int grey=0x7f07000d;
    public static final int half_lucency=0x7f070006;
    public static final int index1=0x7f07001b;
    public static final int index_edit=0x7f070015;
    public static final int label=0x7f070009;
    public static final int light_blue=0x7f070011;
    public static final int light_grey=0x7f07000a;
    public static final int line=0x7f070008;
    public static final int lucency=0x7f070005;
    public static final int my_green=0x7f070014;
    public static final int red=0x7f070003;
    public static final int system_background=0x7f070016;
    public static final int translucent1=0x7f070018;
    public static final int translucent2=0x7f070019;
    public static final int translucent=0x7f070017;
    public static final int transparent=0x7f07001a;
    public static final int white=0x7f070002;
    public static final int yellow=0x7f070004;
    public static final int ziti=0x7f070013;
}
