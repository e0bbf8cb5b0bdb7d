// Stand-in for the game's leaderboard server. Run as: java stubs/server/ScoreServer.java PORT FILE
// FILE holds one entry a line, "name country score"; each request reads it, ranks the entries by
// score, highest first as rank 1, and answers in the form that ScoreLoader reads.
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

public final class ScoreServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/scores", exchange -> {
			List<String[]> entries = new ArrayList<>();
			for (String line : Files.readAllLines(Paths.get(args[1]))) {
				if (!line.trim().isEmpty()) {
					entries.add(line.trim().split("\\s+"));
				}
			}
			entries.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
			StringBuilder reply = new StringBuilder("list:" + entries.size() + "#");
			for (int k = 1; k <= entries.size(); k++) {
				String[] entry = entries.get(k - 1);
				reply.append("name" + k + ":" + entry[0] + "#score" + k + ":" + entry[2] + "#country" + k + ":" + entry[1] + "#rank" + k + ":" + k + "#");
			}
			byte[] body = reply.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

}
