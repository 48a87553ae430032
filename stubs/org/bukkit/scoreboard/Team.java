// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Team {
	private final Scoreboard board;
	private final String name;
	private final Set<Player> players = new HashSet<>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() { return name; }
	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public Set<Player> getPlayers() { return players; }

	/** A player stands in one team of a scoreboard at a time. */
	public void addPlayer(Player p) {
		if (!Bukkit.getServer().isPrimaryThread()) {
			throw new IllegalStateException("Team changed off the main thread");
		}
		for (Team t : board.getTeams()) {
			t.players.remove(p);
		}
		players.add(p);
	}
}
