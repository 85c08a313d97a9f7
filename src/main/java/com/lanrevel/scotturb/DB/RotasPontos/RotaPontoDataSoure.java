/*
 * Both readers share one SELECT that joins each stop to its route and its point and filters by
 * city and route number. They differ only in the clause appended to it. select binds the two
 * values in that order and turns each row into a RotaPonto. A stop whose route or point row is
 * absent drops out of the inner joins.
 */
package com.lanrevel.scotturb.DB.RotasPontos;

import android.content.Context;
import android.database.Cursor;

import com.lanrevel.scotturb.DB.DBDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The stops of a route, in their order, each with the point's own columns.
 */
public class RotaPontoDataSoure extends DBDataSource {

	/**
	 * Ends in a space so that the appended AND or ORDER BY joins cleanly. Its eighteen columns are
	 * the positions 0 to 17 that select reads.
	 */
	private static final String SELECT =
			"SELECT Rotas_Pontos.id, Rotas.num, Rotas_Pontos.ordem, PontosDeInteresse.id, PontosDeInteresse.nome, " +
			"PontosDeInteresse.imageFolder, PontosDeInteresse.sobre, PontosDeInteresse.endereco, PontosDeInteresse.horario, " +
			"PontosDeInteresse.website, PontosDeInteresse.coordenadas, PontosDeInteresse.id_cidade, PontosDeInteresse.id_sobre, " +
			"PontosDeInteresse.type, PontosDeInteresse.deleted, Rotas_Pontos.dist1, Rotas_Pontos.dist2, Rotas_Pontos.numberPoints " +
			"FROM Rotas_Pontos " +
			"INNER JOIN Rotas ON Rotas_Pontos.id_rota = Rotas.id " +
			"INNER JOIN PontosDeInteresse ON Rotas_Pontos.id_ponto = PontosDeInteresse.id " +
			"WHERE Rotas.id_cidade = ? AND Rotas.num = ? ";

	public RotaPontoDataSoure(Context context) {
		super(context);
	}

	public List<RotaPonto> selectPontosRota(String id_cidade, String num_rota) {
		return select(SELECT + "ORDER BY Rotas_Pontos.ordem", id_cidade, num_rota);
	}

	/**
	 * Only the stops that have times in HorariosV2.
	 */
	public List<RotaPonto> selectPontosRotaHorario(String id_cidade, String num_rota) {
		// A stop with several times still appears once, since IN only tests membership.
		return select(SELECT + "AND Rotas_Pontos.id IN (SELECT id_rota_ponto FROM HorariosV2) ORDER BY Rotas_Pontos.ordem",
				id_cidade, num_rota);
	}

	private List<RotaPonto> select(String sql, String id_cidade, String num_rota) {
		List<RotaPonto> lista = new ArrayList<RotaPonto>();
		Cursor c = this.database.rawQuery(sql, new String[]{ id_cidade, num_rota });
		if (c.moveToFirst()) {
			do {
				// The third argument is an empty string, and ordem is read as a string at index 2.
				lista.add(new RotaPonto(c.getInt(0), c.getString(1), "", c.getString(2), c.getLong(3), c.getString(4),
						c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
						c.getInt(11), c.getInt(12), c.getInt(13), c.getInt(14), c.getString(15), c.getString(16), c.getInt(17)));
			} while (c.moveToNext());
		}
		c.close();
		return lista;
	}
}
