/*
 * Turns a comma-separated server list into ServerConfig objects. The first line is dropped as a
 * header, and each later line not starting with * or # is split into fields. Each parsed row gets
 * a quality rating from 0 to 4, and its embedded config is decoded to read the port and protocol.
 * A row that fails to parse is dropped and the rest are still read.
 */
package com.talneria.smartvpn.util;

import android.util.Base64;

import com.talneria.smartvpn.model.ServerConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ServerListParser {

    public static List<ServerConfig> parseServerList(String data) {
        List<ServerConfig> serverList = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new StringReader(data));

        String line;
        try {
            // Skip header
            reader.readLine();
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("*") && !line.startsWith("#")) {
                    try {
                        // NumberFormatException from the parse calls and the exception
                        // Base64.decode throws on bad input both count as
                        // IllegalArgumentException. A short row raises
                        // ArrayIndexOutOfBoundsException. All of these land in the catch below.
                        ServerConfig server = parseServerLine(line);
                        serverList.add(server);
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        // A bad row is skipped; the rest of the list stays.
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serverList;
    }

    private static ServerConfig parseServerLine(String s) {
        // Expects at least 15 comma-separated fields, with field 14 holding the Base64 config. A
        // short row, a non-numeric number field or bad Base64 throws, and the caller skips that row.
        String[] matrix = s.split(",");
        ServerConfig server = new ServerConfig();
        server.setHostName(matrix[0]);
        server.setIpAddress(matrix[1]);
        server.setScore(Integer.parseInt(matrix[2]));
        server.setPing(matrix[3]);
        server.setSpeed(Long.parseLong(matrix[4]));
        server.setCountryLong(matrix[5]);
        server.setCountryShort(matrix[6]);
        server.setNumVpnSessions(Long.parseLong(matrix[7]));
        server.setUptime(Long.parseLong(matrix[8]));
        server.setTotalUsers(Long.parseLong(matrix[9]));
        server.setTotalTraffic(matrix[10]);
        server.setLogType(matrix[11]);
        server.setOperator(matrix[12]);
        server.setMessage(matrix[13]);

        // The digit check runs first so that the later Integer.parseInt calls only ever see a
        // numeric ping. Quality is the first tier that matches. Ping 25, speed 150,000,000 and
        // score 600,000 give 4. Ping 80 and speed 20,000,000 give 3. Speed 2,000,000, ping 80 and
        // 40 sessions give 2. A ping of "-" or a speed of 0 gives 0.
        if (!server.getPing().matches("[0-9]+") || server.getPing().length() < 1 ||
                server.getSpeed() < 1 || server.getPing().equals("-")) {
            server.setQuality(0);
        } else if (Integer.parseInt(server.getPing()) <= 30 &&
                server.getSpeed() > 100000000 &&
                server.getScore() >= 500000) {
            server.setQuality(4);
        } else if (Integer.parseInt(server.getPing()) <= 100 &&
                server.getSpeed() > 10000000) {
            server.setQuality(3);
        } else if (
                server.getSpeed() >= 1000000 &&
                        Integer.parseInt(server.getPing()) <= 100 && server.getNumVpnSessions() != 0 && server.getNumVpnSessions() <= 150)
            server.setQuality(2);
        else
            server.setQuality(1);

        server.setOvpnConfigData(new String(Base64.decode(matrix[14], Base64.DEFAULT)));
        // Splitting on runs of CR and LF handles either line ending and skips blank lines.
        String[] configLine = server.getOvpnConfigData().split("[\\r\\n]+");
        server.setPort(parseRemotePort(configLine));
        server.setProtocol(parseProto(configLine));
        return server;
    }

    /**
     * Uses the first remote line and returns its third space-separated token, so "remote vpn.host
     * 1194" gives 1194. With no remote line the port is 0.
     */
    private static int parseRemotePort(String[] configLine) {
        for (String s : configLine) {
            if (!s.startsWith("#") && s.startsWith("remote ")) {
                String[] details = s.split(" ");
                return Integer.parseInt(details[2]);
            }
        }
        return 0;
    }

    /**
     * Returns the second token of the first proto line, so "proto udp" gives udp. With no proto
     * line it returns an empty string.
     */
    private static String parseProto(String[] configLine) {
        for (String s : configLine) {
            if (!s.startsWith("#") && s.startsWith("proto ")) {
                String[] details = s.split(" ");
                return details[1];
            }
        }
        return "";
    }
}
