/*
 * Groups route numbers by point id. Each call to addElemToPontosRotas appends one number to that
 * point's list, and the first call for a new id creates the list.
 */
package com.lanrevel.scotturb.DB.Pontos_Rotas;

import java.util.ArrayList;
import java.util.HashMap;

public class PontosRotas {
	
	public HashMap<Long, ArrayList<String>> listaPontos;
	
	public PontosRotas()
	{
		listaPontos = new HashMap<Long, ArrayList<String>>();
	}
	
	public void addElemToPontosRotas(long id_ponto, String num)
	{
		if(!listaPontos.containsKey(id_ponto))
		{
			ArrayList<String> newArray = new ArrayList<String>();
			newArray.add(num);
			listaPontos.put(id_ponto, newArray);
		}
		else
			listaPontos.get(id_ponto).add(num);
	}

}
