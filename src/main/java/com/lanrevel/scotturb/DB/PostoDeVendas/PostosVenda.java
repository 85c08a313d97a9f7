/*
 * Holds one sales point as public fields: its id, the ticket id it belongs to, a name, the strings
 * du and dnu, and lat and lng as strings. The class is Serializable, and clone builds a
 * field-by-field copy through the copy constructor that shares the same String objects.
 */
package com.lanrevel.scotturb.DB.PostoDeVendas;

import java.io.Serializable;

public class PostosVenda implements Serializable{
		
	private static final long serialVersionUID = 1L;
	
	public int id,id_bilhete;
	public String nome,du,dnu,lat,lng;
	
	/**
	 * The empty constructor gives zero ids and empty strings, not nulls.
	 */
	public PostosVenda()
	{
		this.id = 0;
		this.id_bilhete = 0;
		this.nome = "";
		this.du = "";
		this.dnu = "";
		this.lat = "";
		this.lng = "";
	}
	
	public PostosVenda(int id, int id_bilhete, String nome, String du, String dnu, String lat, String lng)
	{
		this.id = id;
		this.id_bilhete = id_bilhete;
		this.nome = nome;
		this.du = du;
		this.dnu = dnu;
		this.lat = lat;
		this.lng = lng;
	}
	
	public PostosVenda(PostosVenda posto)
	{
		this.id = posto.id;
		this.id_bilhete = posto.id_bilhete;
		this.nome = posto.nome;
		this.du = posto.du;
		this.dnu = posto.dnu;
		this.lat = posto.lat;
		this.lng = posto.lng;
	}
	
	@Override
	public PostosVenda clone()
	{
		return new PostosVenda(this);
	}
	
}
