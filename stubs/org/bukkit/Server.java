// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager plugins = new PluginManager();
	private final ScoreboardManager scoreboards = new ScoreboardManager();
	private final List<Player> online = new CopyOnWriteArrayList<>();
	private final List<CompletableFuture<Void>> tasks = new CopyOnWriteArrayList<>();
	private Thread primary;
	private final Executor main = Executors.newSingleThreadExecutor(r -> {
		primary = new Thread(r);
		primary.setDaemon(true);
		return primary;
	});

	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return plugins; }
	public ScoreboardManager getScoreboardManager() { return scoreboards; }
	public List<Player> getOnlinePlayers() { return online; }
	public boolean isPrimaryThread() { return Thread.currentThread() == primary; }

	/** Creates and enables the class that plugin.yml names. */
	public JavaPlugin enablePlugin() throws Exception {
		String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes(), UTF_8);
		String main = yml.replaceAll("(?s).*main: *(\\S+).*", "$1");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Puts the player online and fires the join event. */
	public void join(Player p) {
		online.add(p);
		plugins.callEvent(new PlayerJoinEvent(p));
	}

	/** Fires the chat event and returns the line shown, built as Bukkit builds it. */
	public String chat(Player p, String message) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		plugins.callEvent(e);
		return String.format(e.getFormat(), p.getDisplayName(), e.getMessage());
	}

	/** Runs the task after the given ticks of 50 ms, on the main thread. */
	public void schedule(Runnable task, long ticks) {
		tasks.add(CompletableFuture.runAsync(task, CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS, main)));
	}

	/** Waits until the tasks scheduled so far have run; a task's exception is thrown here. */
	public void waitForTasks() {
		for (CompletableFuture<Void> t : tasks) {
			t.join();
		}
	}
}
