// Stand-in for fenchtose tooltip's TooltipAnimation: with any type, the tooltip fades in when shown and out when dismissed animated.
package com.fenchtose.tooltip;

public class TooltipAnimation {
    public TooltipAnimation(int type) {
    }
}
