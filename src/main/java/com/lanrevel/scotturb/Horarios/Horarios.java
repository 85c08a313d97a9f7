/*
 * Holds one stop's times for weekdays, Saturdays and Sundays plus a footnote, all starting empty
 * rather than null.
 */
package com.lanrevel.scotturb.Horarios;

import java.util.ArrayList;

public class Horarios {
	public ArrayList<String> diasUteis;
	public ArrayList<String> sabados;
	public ArrayList<String> domingos;
	public String alinea;
	
	public Horarios()
	{
		diasUteis = new ArrayList<String>();
		sabados = new ArrayList<String>();
		domingos = new ArrayList<String>();
		alinea = "";
	}
}
