/*
 * Serializable value for one scheduled push, so that it can travel as an Intent extra read back
 * with getSerializableExtra. mark is the millisecond time that the notification service compares
 * with the current time, id selects the kind of message, and keyId is a status that the service
 * updates and saves.
 */
package com.hf.runningmanhf;

import java.io.Serializable;

/**
 * 推送消息: 标题、内容、推送时间(毫秒)、类型id和状态keyId
 */
public class NotificationMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private String messageTitle;
	private String message;
	private long mark;
	private int id;
	private int keyId;

	/**
	 * Leaves the strings null and the numbers zero until the setters fill them.
	 */
	public NotificationMessage() {
	}

	public NotificationMessage(String messageTitle, String message, long mark, int id, int keyId) {
		this.messageTitle = messageTitle;
		this.message = message;
		this.mark = mark;
		this.id = id;
		this.keyId = keyId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getMark() {
		return mark;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}
}
