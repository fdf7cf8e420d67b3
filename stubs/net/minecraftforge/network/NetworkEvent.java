// Stand-in for Forge's packet event context; the host is single-threaded, so queued work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** sender is the sending player on the server side, null on the client. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Every packet here is handled as it is delivered. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
