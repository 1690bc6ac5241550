/*
 * Plain data holder: each setter stores its argument and each getter returns it unchanged, with no
 * checks and no defaults beyond Java's (null strings, zero numbers). Gson writes it by field name,
 * so the field names, not the getter names, are the keys of the saved "running server" JSON.
 * Renaming a field changes how stored data reads back.
 */
package com.talneria.smartvpn.model;

/**
 * One server of the list, as ServerListParser reads it from the feed. Stored as JSON by Gson.
 * Some getters carry the names that the screens ask for (countryLong is the country name,
 * countryShort its code, logType the logging policy, operator and message the operator's).
 */
public class ServerConfig {
    private String hostName;
    private String ipAddress;
    /**
     * In RulesTest a row with score 500000 is graded 4, and an otherwise equal row with 499999
     * gets 3.
     */
    private int score;
    /**
     * Kept as text because the feed may send a non-number such as "-"; the parser grades such a
     * row 0.
     */
    private String ping;
    /**
     * Raw feed value; the screens show 156000000 as 156.00 Mbps.
     */
    private long speed;
    private String countryLong;
    private String countryShort;
    private long numVpnSessions;
    private long uptime;
    private long totalUsers;
    /**
     * Text as sent; the server screen shows 987654 as 964.51 KB, dividing by 1024.
     */
    private String totalTraffic;
    private String logType;
    private String operator;
    private String message;
    /**
     * A grade from 0 to 4 set by the parser; the adapter picks the status colour and signal icon
     * from it.
     */
    private int quality;
    private String ovpnConfigData;
    /**
     * Read by the parser from the config's remote line; it stays 0 when there is no such line.
     */
    private int port;
    /**
     * Read from the config's proto line, as written (tcp or udp); the parser leaves "" when there
     * is no such line.
     */
    private String protocol;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getCountryName() {
        return countryLong;
    }

    /**
     * Setter and getter names differ here (setCountryLong, getCountryName), so tools that pair get
     * and set by name see two half-properties. Gson is unaffected because it reads fields.
     */
    public void setCountryLong(String countryLong) {
        this.countryLong = countryLong;
    }

    public String getCountryCode() {
        return countryShort;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    public long getNumVpnSessions() {
        return numVpnSessions;
    }

    public void setNumVpnSessions(long numVpnSessions) {
        this.numVpnSessions = numVpnSessions;
    }

    public long getUptime() {
        return uptime;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public long getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(long totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getTotalTraffic() {
        return totalTraffic;
    }

    public void setTotalTraffic(String totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    public String getLoggingPolicy() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getOperatorName() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getOvpnConfigData() {
        return ovpnConfigData;
    }

    public void setOvpnConfigData(String ovpnConfigData) {
        this.ovpnConfigData = ovpnConfigData;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
