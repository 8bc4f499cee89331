/*
 * Plain data holder for one ad's settings. Identifiers and text (key, name, description, content,
 * type, timestamp) are strings, and counters and times (expiry, lastShown, clickCount, startTime,
 * endTime) are longs. Every field is public and has a matching getter and setter that read or
 * write it directly with no checks, so both access paths see the same value.
 */
package com.White.Tiger.Wallpaper;

public class AdSettings {
    /**
     * Until set, string fields are null and long fields are 0, so a freshly built object has no
     * key and zero counts.
     */
    public String timestamp;
    public String key;
    public long expiry;
    public long lastShown;
    public long clickCount;
    public long startTime;
    public String content;
    public String name;
    public String description;
    public long endTime;
    public String type;

    public String getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }

    public long getClickCount() {
        return clickCount;
    }
    /**
     * Setters accept any value, including negative counts or times and null strings.
     */
    public void setClickCount(long clickCount) {
        this.clickCount = clickCount;
    }

    public long getStartTime() {
        return startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiry() {
        return expiry;
    }
    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getLastShown() {
        return lastShown;
    }
    public void setLastShown(long lastShown) {
        this.lastShown = lastShown;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndTime() {
        return endTime;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
}
