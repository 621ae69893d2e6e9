// Stand-in for the agent framework: the view's width and quality.
package mellerex.component.actions;

public class ChangeViewModeAction extends Action {
  public ChangeViewModeAction(String width, String quality) {
    super("(change_view %s %s)", width, quality);
  }
}
