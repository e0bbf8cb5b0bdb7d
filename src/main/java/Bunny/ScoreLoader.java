/*
 * Fetches a text reply over HTTP on a separate thread and turns it into GameState fields. start
 * records the mode and launches run, which calls fetchData. Mode 0 parses a leaderboard of
 * key:value# fields into the player arrays, and mode 1 only marks that a reply longer than one
 * character arrived. A null reply or a parse error sets GameState.loadFailed, and results reach
 * the rest of the game only through GameState.
 */
package Bunny;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ScoreLoader implements Runnable {

	private String url;
	private String response;
    private int mode = 0; 

    public ScoreLoader(String url , boolean check) {
        this.url = url;
    }

    /**
     * Returns null when opening fails, on any non-200 HTTP status code, or on any IOException.
     */
    private String fetchData() {
        HttpConnection connection = null;
        InputStream inputStream = null;
        String data = "";

        try {
            // Failing to open returns null at once, with nothing yet to close.
            connection = (HttpConnection) Connector.open(url, Connector.READ_WRITE, true);
        } catch (IOException e) {
            return null;
        }

        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpConnection.HTTP_BAD_GATEWAY || responseCode == HttpConnection.HTTP_CLIENT_TIMEOUT || responseCode == HttpConnection.HTTP_GATEWAY_TIMEOUT ||
                responseCode == HttpConnection.HTTP_REQ_TOO_LONG || responseCode == HttpConnection.HTTP_GONE || responseCode == HttpConnection.HTTP_VERSION ||
                responseCode == HttpConnection.HTTP_UNSUPPORTED_TYPE || responseCode == HttpConnection.HTTP_UNAVAILABLE) {
                connection.close();
                return null;
			} if (responseCode != HttpConnection.HTTP_OK) {
				connection.close();
				return null;
			}

            int contentLength = (int) connection.getLength();

            inputStream = connection.openInputStream();

			// getLength gives -1 when the server sends no length, so the body is read in 1500-byte
			// chunks until end of stream.
			if (contentLength < 0)
			{	
				int chunkSize = 1500;
				byte[] chunk = new byte[chunkSize];
				int chunkLength = 0;

				ByteArrayOutputStream buffer = new ByteArrayOutputStream();

				while ((chunkLength = inputStream.read(chunk)) != -1)
					buffer.write(chunk, 0, chunkLength);
			
				data = new String(buffer.toByteArray());

				buffer.close();
			
			} 	else   {
				// With a known length, exactly that many bytes are read, for example 3200 as 1500,
				// 1500 and 200; a stream that ends early throws an EOFException, which the outer
				// catch turns into null.
				DataInputStream dataInputStream = new DataInputStream(inputStream);

				byte[] chunk = new byte[1500];
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				int remaining = contentLength;
				while (remaining > 0) {
					int count = Math.min(remaining, chunk.length);
					dataInputStream.readFully(chunk, 0, count);
					buffer.write(chunk, 0, count);
					remaining -= count;
				}
				data = new String(buffer.toByteArray());

				buffer.close();
			}

            try {
                if (inputStream != null) {
					// ready is cleared only on this path, after a full body was read.
					GameState.ready = false;
                    inputStream.close();
                }
            } catch (Throwable t) {
                return null;
            }

            try {
                if (connection != null) {
                    connection.close();
                }
                return data;
            } catch (Throwable t) {
                return null;
            }
        } catch (IOException e) {
            // Both handles are closed best-effort; a close error is ignored and null is still
            // returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                connection.close();
            } catch (IOException closing) {
            }
            return null;
        }
    }

	public final void start(int mode){
		this.mode = mode;
		Thread thread = new Thread(this);
		// If the thread cannot start, the exception is swallowed and no GameState flag changes.
		try { thread.start();} catch (Exception ex) {}
	}

    public final void run() {	

			this.response = fetchData();

			System.out.println(" in data connection");

			// A null reply sets loadFailed here.
			if (this.response == null)
			{	GameState.loadFailed = true;
				return;
			}

		if(mode == 0) {
			if (   this.response != null) {
				try {
					// For the reply list:1#name1:ab#score1:40#country1:xy#rank1:3# the count is 1,
					// and entry 0 becomes AB, 40, XY and rank 3.
					int count = Integer.parseInt(extractValue(this.response, "list:"));
					// Bounding count by the reply length stops a bogus count from allocating huge
					// arrays; a count of 0 gives empty arrays.
					if (count < 0 || count > this.response.length()) {
						GameState.loadFailed = true;
						return;
					}
					GameState.entryCount = count;
					// The arrays are replaced before filling, so a failure midway leaves
					// entryCount set and later slots null.
					GameState.playerNames = new String[GameState.entryCount];
					GameState.playerScores = new String[GameState.entryCount];
					GameState.playerCountries = new String[GameState.entryCount];
					GameState.playerRanks = new int[GameState.entryCount];
					for (int i = 0; i < GameState.entryCount; i++) {
						GameState.playerNames[i] = extractValue(this.response, "name" + (i + 1) + ":").toUpperCase();	
						GameState.playerScores[i] = extractValue(this.response, "score" + (i + 1) + ":");
						GameState.playerCountries[i] = extractValue(this.response, "country" + (i + 1) + ":").toUpperCase();	 
						GameState.playerRanks[i] = Integer.parseInt(extractValue(this.response, "rank" + (i + 1) + ":" ));
					}
				} catch (RuntimeException e) {
					// A missing key, separator or number leaves the leaderboard unread.
					GameState.loadFailed = true;
				}
			}
		}
		// A reply of one character or fewer leaves dataLoaded unchanged.
		if(mode == 1 && this.response.length() > 1){
			GameState.dataLoaded = true;
		}
    }

    // Returns the text between the key and the next '#'; a missing key or '#' throws.
    private static String extractValue(String data, String key) {
        if (data.indexOf(key) < 0) {
            throw new IllegalArgumentException(key);
        }
        // Only the first occurrence of the key counts; for key list: in list:3# the start is 5,
        // the end is 6 and the result is 3.
        int start = data.indexOf(key) + key.length();
        int end = data.indexOf("#", start);
        return data.substring(start, end);
    }

}
