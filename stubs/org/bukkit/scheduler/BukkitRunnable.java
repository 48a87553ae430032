// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(JavaPlugin plugin, long delay) { plugin.getServer().schedule(this, delay); }
}
