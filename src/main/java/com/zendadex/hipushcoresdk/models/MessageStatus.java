package com.zendadex.hipushcoresdk.models;

/**
 * A message's statuses that the server has not confirmed yet. Each date is in unix seconds and
 * stays 0 for a status that did not happen; the list is sent as JSON to UpdateUnfinishedStatus.
 */
public class MessageStatus {

    private long messageId;
    private long registerId;
    private long receivedDate;
    private long readDate;
    private long readTitleDate;
    private long linkedoutDate;
    private long deletedDate;

    public long getMessageId() {
        return this.messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

    public long getReceivedDate() {
        return this.receivedDate;
    }

    public void setReceivedDate(long receivedDate) {
        this.receivedDate = receivedDate;
    }

    public long getReadDate() {
        return this.readDate;
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }

    public long getReadTitleDate() {
        return this.readTitleDate;
    }

    public void setReadTitleDate(long readTitleDate) {
        this.readTitleDate = readTitleDate;
    }

    public long getLinkedoutDate() {
        return this.linkedoutDate;
    }

    public void setLinkedoutDate(long linkedoutDate) {
        this.linkedoutDate = linkedoutDate;
    }

    public long getDeletedDate() {
        return this.deletedDate;
    }

    public void setDeletedDate(long deletedDate) {
        this.deletedDate = deletedDate;
    }
}
