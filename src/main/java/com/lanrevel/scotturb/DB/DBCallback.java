/*
 * Groups the callback interfaces that the async loaders use to hand results back to the UI thread.
 * Each has a single onFinished method typed for one kind of result, so a loader accepts only the
 * matching listener.
 */
package com.lanrevel.scotturb.DB;

import com.lanrevel.scotturb.DB.Pontos_Rotas.PontosRotas;
import com.lanrevel.scotturb.DB.Rotas.Rotas;
import com.lanrevel.scotturb.Horarios.Horarios;

import java.util.ArrayList;

public class DBCallback {
	
	public interface OnFinishLoadArray {
        public void onFinished(ArrayList<?> lista);
    }
	
	public interface OnFinishLoadRota {
        public void onFinished(Rotas rota);
    }
	
	public interface OnFinishLoadPontosRotas {
        public void onFinished(PontosRotas pontosRotas);
    }
	
	public interface OnFinishLoadHorarios {
        public void onFinished(ArrayList<Horarios> horarios);
    }

}
