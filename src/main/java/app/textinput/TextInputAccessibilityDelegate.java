/*
 * Accessibility delegate for a TextInputLayout that fills in the edit text's node info from the
 * layout's input, hint, placeholder, error and counter state. After that, the end icon delegate
 * adds its own node info and event data. The spoken text is chosen in priority order: typed input
 * first, then the hint (with the placeholder appended when the hint is collapsed), then the
 * placeholder alone.
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.image.LabelView;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final TextInputLayout textInputLayout;

  public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
      this.textInputLayout = textInputLayout;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      AccessibilityNodeInfo nodeInfo = info.info;
      originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      EditText editText = textInputLayout.getEditText();
      CharSequence inputText = editText != null ? editText.getText() : null;
      CharSequence hint = textInputLayout.getHint();
      CharSequence error = textInputLayout.getError();
      CharSequence placeholderText = textInputLayout.getPlaceholderText();
      int counterMaxLength = textInputLayout.getCounterMaxLength();
      CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
      boolean hasText = !TextUtils.isEmpty(inputText);
      boolean hasHint = !TextUtils.isEmpty(hint);
      boolean showingAsHint = textInputLayout.hintExpanded;
      boolean hasError = !TextUtils.isEmpty(error);
      // True when there is an error or a counter overflow description; the error wins when both
      // exist.
      boolean hasCounterOverflow = hasError || !TextUtils.isEmpty(counterOverflowDescription);
      String hintText = hasHint ? hint.toString() : "";
      TextInputIndicators indicators = textInputLayout.startLayout;
      View area = indicators.labelView;
      // A visible label view is set as this node's label and is read before it; otherwise
      // traversal follows the leading view.
      if (area.getVisibility() == View.VISIBLE) {
          nodeInfo.setLabelFor(area);
          nodeInfo.setTraversalAfter(area);
      } else {
          nodeInfo.setTraversalAfter(indicators.leadingView);
      }

      // Set text content
      if (hasText) {
          info.setText(inputText);
      } else if (!TextUtils.isEmpty(hintText)) {
          info.setText(hintText);
          // When the hint is not expanded, the placeholder is appended; for example, hint "Name"
          // with placeholder "First last" gives "Name, First last".
          if (!showingAsHint && placeholderText != null) {
              info.setText(hintText + ", " + placeholderText);
          }
      } else if (placeholderText != null) {
          info.setText(placeholderText);
      }

      if (!TextUtils.isEmpty(hintText)) {
          // Below API 26 there is no hint-text field, so the hint is folded into the text; for
          // example, input "abc" with hint "Name" gives "abc, Name".
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              info.setHintText(hintText);
          } else {
              info.setText(hasText ? inputText + ", " + hintText : hintText);
          }

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              nodeInfo.setShowingHintText(!hasText);
          } else {
              // Compat fallback for the showing-hint flag on older platforms, true only when there
              // is no input.
              info.setBooleanProperty(4, !hasText);
          }
      }

      // Max length is reported only when the input length equals counterMaxLength exactly; with a
      // max of 10, 10 characters report 10, while 9 or 11 report -1.
      int maxLength = inputText != null && inputText.length() == counterMaxLength ? counterMaxLength : -1;
      nodeInfo.setMaxTextLength(maxLength);

      if (hasCounterOverflow) {
          CharSequence errorText = hasError ? error : counterOverflowDescription;
          nodeInfo.setError(errorText);
      }

      // A label view from the indicator controller, if present, replaces any label set from the
      // start layout above.
      LabelView labelView = textInputLayout.indicatorViewController.labelTextView;
      if (labelView != null) {
          nodeInfo.setLabelFor(labelView);
      }

      // The end icon delegate gets the node info last, so its changes apply over those made here.
      textInputLayout.endLayout
              .getEndIconDelegate()
              .onInitializeAccessibilityNodeInfo(info);
  }

  @Override
  public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onPopulateAccessibilityEvent(host, event);
      // Default population runs first, and then the end icon delegate adds to the event.
      textInputLayout.endLayout.getEndIconDelegate().onPopulateAccessibilityEvent(event);
  }
}
