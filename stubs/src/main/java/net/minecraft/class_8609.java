// Stand-in for Minecraft's ServerCommonNetworkHandler (class_8609): a connection that can be closed
// with a reason.
package net.minecraft;

public abstract class class_8609 {
    private class_2561 disconnectReason;

    public void method_52396(class_2561 reason) {
        if (disconnectReason == null) disconnectReason = reason;
    }

    public boolean isDisconnected() {
        return disconnectReason != null;
    }

    public class_2561 getDisconnectReason() {
        return disconnectReason;
    }
}
