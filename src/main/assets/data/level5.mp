# data/level5.mp: a boss: BOSS1 under the start; its fall ends the level (HUD_NULL)
MUSIC:LEVELONE
PLAYER:1.05,0.5
B:LSW,1,1,1,1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,BACKGROUND FIT,false,0,0,0,0,false,false
S:VL1,2,0.1,2,0.1,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,0,0,BOX,-,GROUND,false,0,0,0,0,false,false
S:BOSS1,0.06,0.06,0.06,0.06,0,0,0,0,0,0,0,LOOP,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.0,0.1,BOX,-,HUD_NULL,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
S:BANDERA,0.05,0.15,0.05,0.15,0,0,0,0,0,0,0,NORMAL,1,1,255,255,255,255,0,0,0,0,1,0,0,0,0,1.5,0.1,BOX,-,LOCKED,false,0,0,0,0,false,false,false,NONE,NULL,0,false,0,0,0,true
