/*
 * Plain holder of an id_sobre and seven public string fields, one named after each language;
 * unlike Bilhetes it does not implement Serializable.
 */
package DB_Classes;

public class Sobre {

    /**
     * Defaults id_sobre to -1 and every string field to "" so that reading a field of a new
     * instance never yields null.
     */
    public Sobre()
    {
        id_sobre = -1;
        portugues = "";
        ingles = "";
        espanhol = "";
        frances = "";
        alemao = "";
        italiano = "";
        chines = "";
    }

    /**
     * Copies each argument into its matching field unchanged; null arguments are stored as null.
     */
    public Sobre(int id_sobre, String portugues, String ingles, String espanhol, String frances, String alemao, String italiano, String chines)
    {
        this.id_sobre = id_sobre;
        this.portugues = portugues;
        this.ingles = ingles;
        this.espanhol = espanhol;
        this.frances = frances;
        this.alemao = alemao;
        this.italiano = italiano;
        this.chines = chines;
    }

    public int id_sobre;
    public String portugues;
    public String ingles;
    public String espanhol;
    public String frances;
    public String alemao;
    public String italiano;
    public String chines;
}
