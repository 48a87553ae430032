// Plays the server's part for the plug-in: enables it, lets the players join, then lets each chat.
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

public class LocalServer {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		// the server finds the plug-in's start through plugin.yml
		server.enablePlugin();

		List<Player> players = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			String[] p = args[i].split(":", 2);
			Player player = new Player(p[0], p.length > 1 ? p[1].split(",") : new String[0]);
			players.add(player);
			server.join(player);
		}
		server.waitForTasks();
		for (Player p : players) {
			for (Team t : p.getScoreboard().getTeams()) {
				if (t.getPlayers().contains(p)) {
					System.out.println(p.getName() + ": team " + t.getName() + ", display name " + p.getDisplayName());
				}
			}
		}
		for (Player p : players) {
			System.out.println(server.chat(p, args[0]));
		}
	}
}
