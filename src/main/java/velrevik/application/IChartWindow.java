package velrevik.application;

import velrevik.application.stats.Chart;

/**
 * Déclare les fonctionnalités d'une fenêtre graphique
 */
public interface IChartWindow extends IWindow
{
    /**
     * Déclenche la boîte de dialogue de sauvegarde
     */
    public abstract void showSaveAsDialog();

    /**
     * Récupère l'objet <code>Chart</code> associé
     * @return un objet Chart
     */
    public abstract Chart getChart();
} // interface IChartWindow
