/*
 * Holds one route as public fields: the ids of the route and its city, the route number, two names
 * and a bar_color string. The empty constructor marks both ids as -1 and leaves the number at zero
 * with empty strings. clone copies each field through the copy constructor.
 */
package com.lanrevel.scotturb.DB.Rotas;

import java.io.Serializable;

public class Rotas implements Serializable{
		
	private static final long serialVersionUID = 1L;
	
	public long id,id_cidade;
	public int num;
	public String nome,sub_nome,bar_color;
	
	public Rotas()
	{
		this.id = -1;
		this.id_cidade = -1;
		this.num = 0;
		this.nome = "";
		this.sub_nome = "";
		this.bar_color = "";
	}
	
	public Rotas(long id,long id_cidade,int num, String nome,String sub_nome,String bar_color)
	{
		this.id = id;
		this.id_cidade = id_cidade;
		this.num = num;
		this.nome = nome;
		this.sub_nome = sub_nome;
		this.bar_color = bar_color;
	}
	
	public Rotas(Rotas rota)
	{
		this.id = rota.id;
		this.id_cidade = rota.id_cidade;
		this.num = rota.num;
		this.nome = rota.nome;
		this.sub_nome = rota.sub_nome;
		this.bar_color = rota.bar_color;
	}
	
	@Override
	public Rotas clone()
	{
		return new Rotas(this);
	}
	
}
