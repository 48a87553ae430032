// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name, String... permissions) {
		this.name = name;
		displayName = name;
		for (String p : permissions) {
			this.permissions.add(p.toLowerCase());
		}
	}

	public String getName() { return name; }
	/** Ignores case, as Bukkit does. */
	public boolean hasPermission(String permission) { return permissions.contains(permission.toLowerCase()); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	/**
	 * Gives null until set, unlike Bukkit, where a player starts on the main scoreboard.
	 */
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}
