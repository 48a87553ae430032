/*
 * Drives the plug-in through the stub server and checks what players see. Each test installs its
 * own Server in Bukkit, enables the plug-in from plugin.yml, joins players and waits for the tasks
 * scheduled meanwhile before reading teams and display names. Chat is checked through Server.chat,
 * which fills the event's format with the display name and message.
 */
package de.norvavel.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	private final Server server = new Server();

	@Before
	public void start() {
		// Bukkit holds the server statically and JavaPlugin.getServer reads it from there, so it
		// must point at this test's server before enabling.
		Bukkit.setServer(server);
	}

	@Test
	public void enableGreetsAndBuildsTheRankTeamsOnAFreshScoreboard() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true, UTF_8));
		JavaPlugin plugin;
		try {
			plugin = server.enablePlugin();
		} finally {
			// Restored in finally, so a failing enable does not leave System.out redirected.
			System.setOut(out);
		}
		assertTrue(console.toString(UTF_8).contains("Plugin erfolgreich aktiviert!"));
		// a second enable registers the team names again, on a new scoreboard
		plugin.onEnable();
		Player carl = new Player("carl");
		server.join(carl);
		server.waitForTasks();
		Collection<Team> teams = carl.getScoreboard().getTeams();
		assertEquals(21, teams.size());
		for (Team t : teams) {
			assertTrue(t.getName(), t.getPrefix().matches("§.\\S+ §8\\| §."));
		}
	}

	@Test
	public void joinPutsEachPlayerInTheFirstMatchingTeamAndSharesTheScoreboard() throws Exception {
		// online before the plug-in starts, so only a later join hands this player the scoreboard
		Player early = new Player("early");
		server.join(early);
		server.enablePlugin();
		Player bob = new Player("bob", "mod", "supp");
		Player carl = new Player("carl");
		Player anna = new Player("anna", "owner");
		server.join(bob);
		server.join(carl);
		server.join(anna);
		server.waitForTasks();
		// bob also holds supp, yet sits only in 07Mod.
		assertTrue(bob.getScoreboard().getTeam("07Mod").getPlayers().contains(bob));
		assertTrue(carl.getScoreboard().getTeam("21Spieler").getPlayers().contains(carl));
		assertEquals("§9Mod §8| §9bob", bob.getDisplayName());
		assertEquals("§7Spieler §8| §7carl", carl.getDisplayName());
		assertEquals("§4Owner §8| §4anna", anna.getDisplayName());
		assertSame(bob.getScoreboard(), carl.getScoreboard());
		assertSame(bob.getScoreboard(), early.getScoreboard());
	}

	@Test
	public void chatShowsTheRankLabelAndTheWholeMessage() throws Exception {
		server.enablePlugin();
		assertEquals("§9Mod §8| §9bob §8>> §fhi 100%", server.chat(new Player("bob", "mod", "supp"), "hi 100%"));
		// A percent sign in the message stays literal because Server.chat passes the message as a
		// format argument, so "50%s" prints as typed.
		assertEquals("§7Spieler §8| §7carl §8>> §f50%s", server.chat(new Player("carl"), "50%s"));
	}
}
