/*
 * Holds an id and name pair; the id can be reset later, name cannot.
 */
package com.tordetra.bean;

public class Selector {

	private String id;

	private String name;

	public Selector(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
}
