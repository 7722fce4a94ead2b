package com.tordetra;

public final class R$menu {
  /**
   * Menu ID for MenuInflater.inflate. 0x7f0b0000 is type 0x0b, entry 0.
   */
  public static final int main=0x7f0b0000;
}
