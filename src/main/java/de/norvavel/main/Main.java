/*
 * Gives each player a rank prefix in the tab list and in chat, based on which permission they
 * have. On enable, one shared scoreboard is built with a team and prefix per rank. On each join, a
 * task scheduled for one tick later puts the player into the first matching team. That task also
 * sets their display name and pushes the scoreboard to everyone online. Chat formatting repeats
 * the same permission order independently of the scoreboard.
 */
package de.norvavel.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Prefix for this plugin's console messages.
	 */
	private static String pr = "§6ChaTab §7>> ";
	
	/**
	 * Created in onEnable and read by setPrefix, so setPrefix must not run before onEnable has
	 * built it.
	 */
	Scoreboard sb;
	
	public void onEnable()  {
		Bukkit.getConsoleSender().sendMessage(pr + "§aPlugin erfolgreich aktiviert!");

		Bukkit.getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(this, this);
		
		// A new scoreboard rather than the server's main one, so these teams exist only here and
		// reach players only through the setScoreboard loop in setPrefix.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// The two-digit numbers make string order match rank order: "09Supp" sorts before
		// "10Builder+", whereas "9Supp" would sort after it.
		sb.registerNewTeam("01Owner");
		sb.registerNewTeam("02CoOwner");
		sb.registerNewTeam("03Admin");
		sb.registerNewTeam("04Dev+");
		sb.registerNewTeam("05Dev");
		sb.registerNewTeam("06Mod+");
		sb.registerNewTeam("07Mod");
		sb.registerNewTeam("08Supp+");
		sb.registerNewTeam("09Supp");
		sb.registerNewTeam("10Builder+");
		sb.registerNewTeam("11Builder");
		sb.registerNewTeam("12T-Dev");
		sb.registerNewTeam("13T-Mod");
		sb.registerNewTeam("14T-Supp");
		sb.registerNewTeam("15T-Builder");
		sb.registerNewTeam("16YouTuber+");
		sb.registerNewTeam("17YouTuber");
		sb.registerNewTeam("18JrYoutuber");
		sb.registerNewTeam("19Supreme");
		sb.registerNewTeam("20Premium");
		sb.registerNewTeam("21Spieler");
		
		// Each prefix ends with a colour code, so the name that follows it takes that colour;
		// setPrefix reads these prefixes back to build display names.
		sb.getTeam("01Owner").setPrefix("§4Owner §8| §4");
		sb.getTeam("02CoOwner").setPrefix("§4CoOwner §8| §4");
		sb.getTeam("03Admin").setPrefix("§cAdmin §8| §c");
		sb.getTeam("04Dev+").setPrefix("§bDev+ §8| §b");
		sb.getTeam("05Dev").setPrefix("§bDev §8| §b");
		sb.getTeam("06Mod+").setPrefix("§9Mod+ §8| §9");
		sb.getTeam("07Mod").setPrefix("§9Mod §8| §9");
		sb.getTeam("08Supp+").setPrefix("§3Supp+ §8| §3");
		sb.getTeam("09Supp").setPrefix("§3Supp §8| §3");
		sb.getTeam("10Builder+").setPrefix("§eBuild+ §8| §e");
		sb.getTeam("11Builder").setPrefix("§eBuild §8| §e");
		sb.getTeam("12T-Dev").setPrefix("§bT-Dev §8| §b");
		sb.getTeam("13T-Mod").setPrefix("§9T-Mod §8| §9");
		sb.getTeam("14T-Supp").setPrefix("§3T-Supp §8| §3");
		sb.getTeam("15T-Builder").setPrefix("§eT-Build §8| §e");
		sb.getTeam("16YouTuber+").setPrefix("§5YTer+ §8| §5");
		sb.getTeam("17YouTuber").setPrefix("§5YTer §8| §5");
		sb.getTeam("18JrYoutuber").setPrefix("§5JrYTer §8| §5");
		sb.getTeam("19Supreme").setPrefix("§6Supreme §8| §6");
		sb.getTeam("20Premium").setPrefix("§6Premi §8| §6");
		sb.getTeam("21Spieler").setPrefix("§7Spieler §8| §7");
}
	/**
	 * Team assignment is deferred to a runnable scheduled with a delay of one tick, not done
	 * inside the join event itself.
	 */
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		new BukkitRunnable() {
			@Override
			public void run() {
				setPrefix(e.getPlayer());
			}
		}.runTaskLater(this, 1L);
	}
	
	/**
	 * The first permission that matches wins, so a player holding both "mod" and "admin" lands in
	 * 03Admin. Anyone with none of the listed permissions falls through to 21Spieler, so team
	 * always names a team registered in onEnable. Only this method also accepts "tab.owner" for
	 * the owner rank.
	 */
	public void setPrefix (Player p) {
		String team = "";
		
		if (p.hasPermission("tab.owner") || p.hasPermission("owner")) {
			team = "01Owner";
		} else if (p.hasPermission("coowner")) {
			team = "02CoOwner";
		} else if (p.hasPermission("admin")) {
			team = "03Admin";
		} else if (p.hasPermission("dev+")) {
			team = "04Dev+";
		} else if (p.hasPermission("dev")) {
			team = "05Dev";
		} else if (p.hasPermission("mod+")) {
			team = "06Mod+";
		} else if (p.hasPermission("mod")) {
			team = "07Mod";
		} else if (p.hasPermission("supp+")) {
			team = "08Supp+";
		} else if (p.hasPermission("supp")) {
			team = "09Supp";
		} else if (p.hasPermission("builder+")) {
			team = "10Builder+";
		} else if (p.hasPermission("builder")) {
			team = "11Builder";
		} else if (p.hasPermission("tdev")) {
			team = "12T-Dev";
		} else if (p.hasPermission("tmod")) {
			team = "13T-Mod";
		} else if (p.hasPermission("tsupp")) {
			team = "14T-Supp";
		} else if (p.hasPermission("tbuilder")) {
			team = "15T-Builder";
		} else if (p.hasPermission("youtuber+")) {
			team = "16YouTuber+";
		} else if (p.hasPermission("youtuber")) {
			team = "17YouTuber";
		} else if (p.hasPermission("jryoutuber")) {
			team = "18JrYoutuber";
		} else if (p.hasPermission("supreme")) {
			team = "19Supreme";
		} else if (p.hasPermission("premium")) {
			team = "20Premium";
		} else {
			team = "21Spieler";
		}
		sb.getTeam(team).addPlayer(p);
		// For example, a player named Alex in 03Admin gets the display name "§cAdmin §8| §cAlex".
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		
		// Reassigning the shared scoreboard to every online player lets earlier joiners see the
		// new player's team too; each join repeats this for all players.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}
	}
	
	/**
	 * Picks the chat prefix by walking its own permission chain rather than reading the player's
	 * team, so changes to ranks must be mirrored in both places.
	 */
	@EventHandler
	public void Chat (AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// the message becomes part of a format string, so '%' must be escaped
		String m = e.getMessage().replace("%", "%%");
		
			if (p.hasPermission("owner")) {
				// Name and message are written straight into the format instead of through
				// placeholders. With the escaping above, a message "50%" becomes "50%%" in the
				// format and is shown as "50%".
				e.setFormat("§4Owner §8| §4" + p.getName() + " §8>> §f" + m) ;
			} else if (p.hasPermission("coowner")) {
				e.setFormat("§4CoOwner §8| §4" + p.getName() + " §8>> §f" + m) ;
			} else if (p.hasPermission("admin")) {
				e.setFormat("§cAdmin §8| §c" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("dev+")) {
				e.setFormat("§bDev+ §8| §b" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("dev")) {
				e.setFormat("§bDev §8| §b" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("mod+")) {
				e.setFormat("§9Mod+ §8| §9" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("mod")) {
				e.setFormat("§9Mod §8| §9" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("supp+")) {
				e.setFormat("§3Supp+ §8| §3" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("supp")) {
				e.setFormat("§3Supp §8| §3" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("builder+")) {
				e.setFormat("§eBuilder+ §8| §e" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("builder")) {
				e.setFormat("§eBuilder §8| §e" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("tdev")) {
				e.setFormat("§bT-Dev §8| §b" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("tmod")) {
				e.setFormat("§9T-Mod §8| §9" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("tsupp")) {
				e.setFormat("§3T-Supp §8| §3" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("tbuilder")) {
				e.setFormat("§eT-Builder §8| §e" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("youtuber+")) {
				e.setFormat("§5Youtuber+ §8| §5" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("youtuber")) {
				e.setFormat("§5YouTuber §8| §5" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("JrYouTuber")) {
				e.setFormat("§5JrYoutuber §8| §5" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("supreme")) {
				e.setFormat("§6Supreme §8| §6" + p.getName() + " §8>> §f" +m) ;
			} else if (p.hasPermission("premium")) {
				e.setFormat("§6Premium §8| §6" + p.getName() + " §8>> §f" +m) ;
			} else {
				// Fallback for players holding none of the permissions above, matching the
				// 21Spieler team.
				e.setFormat("§7Spieler §8| §7" + p.getName() + " §8>> §f" +m) ;
			}
		}
	}
