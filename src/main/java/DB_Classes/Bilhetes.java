/*
 * Plain serializable record of an id, an id_rota and two strings, morada and horario, with public
 * fields that callers read and write directly.
 */
package DB_Classes;

import java.io.Serializable;

public class Bilhetes implements Serializable  {

    private static final long serialVersionUID = 1L;

    /**
     * Builds an empty record: both ids start at -1 and both strings at "" rather than null.
     */
    public Bilhetes()
    {
        id = -1;
        id_rota = -1;
        morada = "";
        horario = "";
    }

    public Bilhetes(int id, int id_rota, String morada, String horario)
    {
        this.id = id;
        this.id_rota = id_rota;
        this.morada = morada;
        this.horario = horario;
    }

    public int id;
    public int id_rota;
    public String morada;
    public String horario;
}
