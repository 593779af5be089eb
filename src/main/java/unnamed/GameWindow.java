package unnamed;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

public abstract class GameWindow extends JFrame implements KeyListener
{
    protected GameWindow() {
        super(GameWindow.strings[1]);
    }
    
    protected void installPanel(final float step) {
        this.setContentPane(new StatusPanel(this.getTitle(), step));
    }
    
    protected void registerKeyListener() {
        this.addKeyListener(this);
    }
    
    protected void configure() {
        this.setSize(700, 200);
        this.setUndecorated(true);
        this.setResizable(false);
        this.setLocationRelativeTo(null);
        if (CacheEntry.getFlags() == null) {
            setSharedTitle(GameWindow.strings[0]);
        }
    }
    
    protected Container getContentPanel() {
        return this.getRootPane().getContentPane();
    }
    
    protected void refresh() {
        ((StatusPanel)this.getContentPanel()).tick();
    }
    
    protected void repaintContent() {
        this.getContentPanel().repaint();
    }
    
    protected void disposeWindow() {
        this.dispose();
    }
    
    protected void collectGarbage() {
        System.gc();
    }
    
    protected void pause(final long millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException ex) {
            ex.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
    
    protected void exitOnClose() {
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
    
    protected void showWindow() {
        this.setVisible(true);
    }
    
    public abstract void onKey(final KeyEvent keyEvent);
    
    @Override
    public void keyTyped(final KeyEvent keyEvent) {
    }
    
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        this.onKey(keyEvent);
    }
    
    @Override
    public void keyReleased(final KeyEvent keyEvent) {
    }
    
    public static void setSharedTitle(final String sharedTitle) {
        GameWindow.sharedTitle = sharedTitle;
    }
    
    public static String getSharedTitle() {
        return GameWindow.sharedTitle;
    }
    
    private static String sharedTitle;
    private static final String[] strings;
    // Decodes the string table.
    static {
        final String[] decoded = { "", "" };
        int count = 0;
        final String data = "";
        final int dataLength = data.length();
        char chunkLength = '\u0005';
        int offset = -1;
        setSharedTitle("");
        while (dataLength > 0) {
            offset++;
            final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                final int mask;
                switch (j % 7) {
                    case 0:
                        mask = 43;
                        break;
                    case 1:
                        mask = 111;
                        break;
                    case 2:
                        mask = 2;
                        break;
                    case 3:
                        mask = 48;
                        break;
                    case 4:
                        mask = 12;
                        break;
                    case 5:
                        mask = 61;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (112 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}
