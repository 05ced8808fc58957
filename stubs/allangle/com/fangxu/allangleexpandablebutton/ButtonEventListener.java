// Stand-in for the all-angle expandable button's ButtonEventListener (the app only passes it along).
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
}
