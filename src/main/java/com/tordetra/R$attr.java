package com.tordetra;

public final class R$attr {
    /**
     * The indices here do not follow name order: borderRadius is 0x0000, type is 0x0001 and src is
     * 0x0002. Never work out one attribute's ID from another's.
     */
    public static final int borderRadius=0x7f010000;
    public static final int isEnable=0x7f01000c;
    public static final int itemNumber=0x7f010008;
    public static final int lineColor=0x7f010009;
    public static final int maskHight=0x7f01000a;
    public static final int noEmpty=0x7f01000b;
    public static final int normalTextColor=0x7f010003;
    public static final int normalTextSize=0x7f010004;
    public static final int selecredTextColor=0x7f010005;
    public static final int selecredTextSize=0x7f010006;
    public static final int src=0x7f010002;
    public static final int type=0x7f010001;
    public static final int unitHight=0x7f010007;
}
