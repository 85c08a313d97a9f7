/*
 * Serializable record for one PontosDeInteresse row, with public fields that
 * PontoDeInteresseDataSource fills from a cursor or that keep constructor defaults.
 */
package com.lanrevel.scotturb.DB.PontosDeInteresse;

import java.io.Serializable;

public class PontoDeInteresse implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 	1L;
	
	public long id;
	public String nome;
	public String imageFolder;
	public String sobre;
	public String endereco;
	public String horario;
	public String website;
	public String coordenadas;
	public int id_cidade;
	public int id_sobre;
	public int type;
	public int deleted;
	
	// BASE
	public PontoDeInteresse() {
		id							= 			-1;
		nome						= 			"";
		imageFolder					= 			"";
		sobre						= 			"";
		endereco					= 			"";
		horario						= 			"";
		website						= 			"";
		coordenadas				 	= 			"";
		id_cidade 					= 			-1;
		id_sobre 					= 			-1;
		type 						= 			-1;
		deleted 					= 			1;
	}
	// DADOS
	public PontoDeInteresse(long ida, String nomea, String img, String sobrea, String end, String h, String web, String coord, int idCity, int idSobre, int tipo, int del) {
		id				 			= 			ida;
		nome 						= 			nomea;
		imageFolder 				= 			img;
		sobre 						= 			sobrea;
		endereco 					= 			end;
		horario 					= 			h;
		website 					= 			web;
		coordenadas 				= 			coord;
		id_cidade 					= 			idCity;
		id_sobre 					= 			idSobre;
		type 						= 			tipo;
		deleted 					= 			del;
	}
}
