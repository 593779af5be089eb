package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

// Shows the title and a progress bar that tick() fills by one step at a time.
public class StatusPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private final String title;
    private final float step;
    private float progress;

    public StatusPanel(String title, float step) {
        this.title = title;
        this.step = step;
    }

    public void tick() {
        // Capped at 1, so extra ticks or an infinite step leave the bar full.
        progress = Math.min(1f, progress + step);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // 20-pixel margin each side: a 300-wide panel draws a 260-wide bar.
        int width = getWidth() - 40;
        g.drawString(title, 20, 60);
        g.drawRect(20, 100, width, 20);
        // Fill width truncates: 260 at 0.5 gives 130.
        g.fillRect(20, 100, (int) (width * progress), 20);
    }
}
