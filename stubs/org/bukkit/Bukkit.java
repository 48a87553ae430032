// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.List;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server s) { server = s; }
	public static Server getServer() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
	/**
	 * Bukkit returns a Collection of players; this stub returns the server's live List.
	 */
	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
