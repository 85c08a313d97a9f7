/*
 * Extends a point of interest with its place on a route: the route number and typeRota, ordem, the
 * id of the route-point row, dist1, dist2 and numberPoints. The constructor passes the point
 * fields to PontoDeInteresse and stores the rest as given.
 */
package com.lanrevel.scotturb.DB.RotasPontos;

import com.lanrevel.scotturb.DB.PontosDeInteresse.PontoDeInteresse;

public class RotaPonto extends PontoDeInteresse {

	private static final long serialVersionUID = 1L;
	
	public String ordem,typeRota,num_rota,dist1, dist2;
	public int id_rota_ponto,numberPoints;
	
	public RotaPonto(int id_rota_ponto, String num_rota, String typeRota,String ordem,
			long id,String nome,String imageFolder,String sobre,String endereco,String horario,String website, String coordenadas,int id_cidade,
			int id_sobre,int type,int deleted,String dist1,String dist2, int numberPoints)
	{
		super(id,nome,imageFolder,sobre,endereco,horario,website, coordenadas,id_cidade,id_sobre, type,deleted);
		this.num_rota = num_rota;
		this.typeRota = typeRota;
		this.ordem = ordem;
		this.id_rota_ponto = id_rota_ponto;
		this.dist1 = dist1;
		this.dist2 = dist2;
		this.numberPoints = numberPoints;
	}
	
	/**
	 * Builds a new plain PontoDeInteresse from the inherited fields and leaves out the route
	 * values, for code that needs the base type.
	 */
	public PontoDeInteresse getPontoDeInteresse()
	{
		return new PontoDeInteresse(id,nome,imageFolder,sobre,endereco,horario,website, coordenadas,id_cidade,id_sobre, type,deleted);
	}

}
