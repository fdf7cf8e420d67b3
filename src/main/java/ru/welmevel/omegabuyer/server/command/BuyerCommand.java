/*
 * Defines the /buyer command: the bare form opens the buyer for the caller, open <player> opens it
 * for a chosen player, and reload refreshes the stock at once. Opening first reloads if the
 * display is empty, packs stacks, prices and next-refresh time into the menu's extra data, opens
 * the screen, then pushes current data through ServerTradeRegistry.sendToPlayer.
 */
package ru.welmevel.omegabuyer.server.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

import ru.welmevel.omegabuyer.core.menu.BuyerMenu;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;
import ru.welmevel.omegabuyer.server.task.BuyerReloadTask;

public class BuyerCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("buyer")
                        .requires(source -> source.m_6761_(2)) // OP level 2

                        .then(Commands.m_82127_("open")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(BuyerCommand::openBuyerMenu)
                                )
                        )

                        .then(Commands.m_82127_("reload")
                                .executes(ctx -> reloadBuyer(ctx.getSource()))
                        )

                        .executes(ctx -> openBuyerMenuToPlayer(ctx.getSource().m_230896_()))
        );
    }

    private static int reloadBuyer(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        BuyerReloadTask.reloadNow(server);
        source.m_288197_(() -> Component.m_237113_("§aСкупщик обновлён вручную!"), true);
        return 1;
    }

    private static int openBuyerMenu(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
        openBuyerMenuToPlayer(player);
        return 1;
    }

    /**
     * Returns 1 once the menu is opened and 0 when there is no player or the player has no server;
     * the value is the command's result.
     */
    public static int openBuyerMenuToPlayer(ServerPlayer player) {
        // Команда может прийти не от игрока (например, из консоли)
        if (player == null) return 0;
        MinecraftServer server = player.m_20194_();
        if (server == null) return 0;

        // Если список пуст, обновляем скупщика сейчас
        if (ServerTradeRegistry.CURRENT_DISPLAY.isEmpty()) {
            // The reload runs before the lists below are built, so the packed data reflects its
            // result.
            BuyerReloadTask.reloadNow(server);
        }

        // Ручная упаковка списков через FriendlyByteBuf
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());

        List<ItemStack> stacks = new ArrayList<>();
        List<Float> prices = new ArrayList<>();
        for (ServerTradeRegistry.TradeEntry e : ServerTradeRegistry.CURRENT_DISPLAY) {
            // A null entry becomes an empty stack with price 0 rather than being skipped, so
            // position i on the client still matches index i in CURRENT_DISPLAY, which is what
            // BuyerClickPacket checks the clicked index against.
            if (e != null) {
                stacks.add(e.asStack());
                prices.add(e.price());
            } else {
                stacks.add(ItemStack.f_41583_);
                prices.add(0f);
            }
        }
        // The client-side BuyerMenu receives exactly these bytes: stacks, prices, then the
        // timestamp, so any change in order or content here has to match how it reads them.
        buffer.m_236828_(stacks, FriendlyByteBuf::m_130055_);
        buffer.m_236828_(prices, FriendlyByteBuf::writeFloat);
        buffer.writeLong(BuyerReloadTask.getNextUpdateTimestamp());

        // The server-side BuyerMenu is built with two arguments, while the client copy is given
        // the buffer above through the data writer.
        NetworkHooks.openScreen(player,
                new SimpleMenuProvider(
                        (id, playerInventory, playerEntity) -> new BuyerMenu(id, playerInventory),
                        Component.m_237119_()
                ),
                data -> data.writeBytes(buffer)
        );

        // Отправляем клиенту актуальные данные скупщика
        ServerTradeRegistry.sendToPlayer(server, player);
        return 1;
    }
}
