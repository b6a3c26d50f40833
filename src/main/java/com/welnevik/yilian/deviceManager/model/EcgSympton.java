/*
 * Serializable pair of a symptom type and a symptom value, with a toString that renders the pair
 * as a two-key JSON object.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

public class EcgSympton implements Serializable{
	private String symptonType;
	private String symptonValue;

	public EcgSympton() {

	}

	public EcgSympton(String symptonType, String symptonValue) {
		this.symptonType = symptonType;
		this.symptonValue = symptonValue;
	}

	public String getSymptonType() {
		return symptonType;
	}
	public void setSymptonType(String symptonType) {
		this.symptonType = symptonType;
	}
	public String getSymptonValue() {
		return symptonValue;
	}
	public void setSymptonValue(String symptonValue) {
		this.symptonValue = symptonValue;
	}

	/**
	 * Both values are inserted in quotes as they are, so a null field appears as "null" inside the
	 * quotes.
	 */
	@Override
	public String toString() {
		return "{"+
				"\"symptonType\":\""+symptonType+"\""+
				",\"symptonValue\":\""+symptonValue+"\""+
				"}";
	}
}
