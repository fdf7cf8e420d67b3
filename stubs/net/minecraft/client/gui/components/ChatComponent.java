// Stand-in for the client's chat: prints each line added.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<String> lines = new ArrayList<>();

    /** addMessage */
    public void m_93785_(Component message) {
        lines.add(message.getString());
        System.out.println("[client] chat: " + message.getString());
    }
}
