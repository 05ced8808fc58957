package com.dalrevik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the host opens the app's launcher, waits as a user would, and shows what is on screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            host.launch();
            host.waitFor(Long.getLong("wait", 4000));
            System.out.println("Showing: " + host.activity.getClass().getName());
            System.out.println("Texts: " + Host.texts(host.activity.getWindow().getDecorView()));
            host.picture("target/launch.png");
            System.out.println("Picture: target/launch.png");
        } finally {
            host.close();
        }
    }
}
