/*
 * Pages through a caller-supplied list of views. A page's view is added to the container when the
 * page is instantiated and removed when it is destroyed.
 */
package viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	//界面列表      
	  private List<View> views;
  
	    public ViewPagerAdapter (List<View> views){
	        this.views = views;

	    }

@Override  
public int getCount() {
	// Requires a non-null list, because the size is read without a check.
	return views.size();
}

@Override  
public boolean isViewFromObject(View view, Object object) {
  // Identity comparison works because instantiateItem returns the page's view itself as the page
  // key.
  return view == object;  
}

//销毁position位置的界面  
 @Override  
 public void destroyItem(ViewGroup container, int position, Object object) {  
  // Removes the list's view at this position rather than the passed object; both are the same
  // view, since instantiateItem returned views.get(position).
  container.removeView(views.get(position));  

 }  

 //添加position位置的界面并返回
 @Override  
 public Object instantiateItem(ViewGroup container, int position) {  
   container.addView(views.get(position));  
   return views.get(position);  
 }  

}
