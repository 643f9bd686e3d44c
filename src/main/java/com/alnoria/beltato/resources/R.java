package com.alnoria.beltato.resources;

public final class R {
	public static final class drawable {
        public static final int notify_icon_large=0x7f020067;
        public static final int notify_icon_small=0x7f020068;
    }
    
    public static final class string {
        public static final int app_name=0x7f070013;
    }
    
    public static final class raw {
    	public static final int helpshiftapiconfig=0x7f060000;
    	public static final int helpshiftinstallconfig=0x7f060001;
    	public static final int notificationsound=0x7f060002;
    }
}
