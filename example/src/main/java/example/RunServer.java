// The start: does the host's part, as Forge and a dedicated server would, and no more. It loads the mod
// through the loader, starts a server with three levels (overworld, nether, end) and one player of
// permission level 4, then runs each line of standard input as a command of that player and prints what
// the player is told.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class RunServer {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.DEDICATED_SERVER);
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.addPlayer("Player", 4);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			int seen = player.messages().size();
			server.m_129892_().m_230957_(player.m_20203_(), line.trim());
			server.tick();
			player.messages().stream().skip(seen).forEach(m -> System.out.println(m.text()));
		}
	}
}
